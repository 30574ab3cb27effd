package com.brivitro.sso;

/** The single sign-on client that account screens hold. */
public class Sso {
}
