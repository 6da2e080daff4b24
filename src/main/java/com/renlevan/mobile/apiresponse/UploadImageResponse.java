package com.renlevan.mobile.apiresponse;

/**
 * "result" is the file name of the new profile picture.
 */
public class UploadImageResponse extends CommonResponseString {
}
