/*
 * Single-method callback that ShutdownRegistry runs during runAndClear.
 */
package com.belreno.mobile;

/**
 * 清理接口。
 */
public interface CleanupTask {

    void cleanup();
}
