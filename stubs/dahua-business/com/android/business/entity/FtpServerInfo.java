/*
 * Stand-in for the video platform SDK's FtpServerInfo: the platform's FTP server for alarm pictures.
 */
package com.android.business.entity;

public class FtpServerInfo {
    public String url;
    public String userName;
    public String password;
}
