/*
 * Plain static fields with no logic, so a value stays set for the whole process until something
 * overwrites it.
 */
package com.belreno.utils;

/**
 * What another app handed to SplashActivity when it opened this one (account, and the app to
 * return to after autoReturnTime seconds), kept for the login screens.
 */
public class LaunchConfig {
	public static String userName;
	public static String password;
	public static int autoReturnTime;
	public static String className;
	public static String packageName;
}
