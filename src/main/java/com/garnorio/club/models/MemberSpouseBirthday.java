/*
 * Declares an empty model class that holds no fields and no behavior.
 */
package com.garnorio.club.models;

public class MemberSpouseBirthday {
}
