/*
 * Checked exception that carries only a message; code that calls RestClient.doPost has to catch it
 * or declare it.
 */
package com.garnorio.club.exception;

/**
 * Exception class to throw when connection is
 * timed out from server
 * 
 */
public class ConnectionTimeOutException extends Exception{

	public ConnectionTimeOutException(String exceptionMessage) {
		super(exceptionMessage);
	}

}
