/*
 * Builds the 256-entry permutation from the key once, then each crypt call steps i and j on from
 * where the last call stopped.
 */
package com.belreno.utils;

/**
 * RC4 stream cipher. The state runs on across calls, so one instance serves one direction of a
 * stream; crypt encrypts and decrypts alike, in place.
 */
public class Rc4Cipher {
	private final int[] s = new int[256];
	private int i;
	private int j;

	public Rc4Cipher(byte[] key) {
		for (int k = 0; k < 256; k++)
			s[k] = k;
		for (int k = 0, m = 0; k < 256; k++) {
			// The key repeats to fill 256 steps; an empty key fails with a division by zero.
			m = (m + s[k] + (key[k % key.length] & 0xff)) & 0xff;
			swap(k, m);
		}
	}

	public void crypt(byte[] data) {
		for (int k = 0; k < data.length; k++) {
			i = (i + 1) & 0xff;
			j = (j + s[i]) & 0xff;
			swap(i, j);
			data[k] ^= s[(s[i] + s[j]) & 0xff];
		}
	}

	private void swap(int a, int b) {
		int t = s[a];
		s[a] = s[b];
		s[b] = t;
	}
}
