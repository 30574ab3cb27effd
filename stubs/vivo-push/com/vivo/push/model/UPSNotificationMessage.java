// Stand-in for vivo push's tapped notice (not served); the app reads none of its members.
package com.vivo.push.model;

public class UPSNotificationMessage {
}
