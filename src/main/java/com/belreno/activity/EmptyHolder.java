/*
 * Empty class with no fields or methods.
 */
package com.belreno.activity;

class EmptyHolder {
}
