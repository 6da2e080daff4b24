package com.renlevan.mobile.apiresponse;

/**
 * The same success and error as CommonResponse, under the name some calls use.
 */
public class CommanStringResponse extends CommonResponse {
}
