/*
 * Package-private class with no members or behavior.
 */
package com.belreno.service;

class EmptyMarker {
}
