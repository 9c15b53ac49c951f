/*
 * Receives the conversation guid once a ChatOpener completes.
 */
package com.belreno.activity;

public abstract interface ResultCallback
{
  public abstract void onResult(String paramString);
}
