/*
 * Callback that receives a finished NCSResponseData; CallEndPoint and NotificationIntentService
 * ignore the list it returns.
 */
package com.garnorio.club.utils;

import com.garnorio.club.client.NCSResponseData;
import com.garnorio.club.models.BaseBean;

import java.util.List;

/**
 * Interface to find the ResponseData from Server
 * 
 * 
 */
public interface AsyncResponse {
    public List<BaseBean> processFinish(NCSResponseData ncsResponseData);
}
