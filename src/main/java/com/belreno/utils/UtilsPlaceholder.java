/*
 * Declares an empty package-private class with no members.
 */
package com.belreno.utils;

class UtilsPlaceholder {}
