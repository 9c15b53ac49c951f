package com.belreno.service;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static counters for request ids and message ids, each kept within its own range.
 */
public class IdGenerator
{
    private static final int REQUEST_ID_MIN = 100000;
    private static final int REQUEST_ID_LIMIT = 500000;
    private static AtomicInteger requestIds = new AtomicInteger(REQUEST_ID_MIN);
    
    private static final int SEQUENCE_ID_MIN = 1000000;
    private static AtomicInteger sequenceIds = new AtomicInteger(SEQUENCE_ID_MIN);
    
    private static final int MESSAGE_ID_MIN = 1000000;
    private static final int MESSAGE_ID_LIMIT = 5000000;
    private static AtomicInteger messageIds = new AtomicInteger(MESSAGE_ID_MIN);
    
    public static int nextRequestId()
    {
    	return nextInRange(requestIds, REQUEST_ID_MIN, REQUEST_ID_LIMIT);
    }
    
    public static int nextMessageId()
    {
    	return nextInRange(messageIds, MESSAGE_ID_MIN, MESSAGE_ID_LIMIT);
    }
    
    /**
     * Returns values from min+1 upward; for example, with 100000 to 500000 the first call gives
     * 100001.
     */
    private static int nextInRange(AtomicInteger ai, int min, int limit)
    {
    	int current;
    	int result;
        // The call that reaches limit resets the counter to min and returns it; if the CAS
        // fails because another thread changed the counter, the update is retried.
        do {
            current = ai.get();
            result = current + 1;
            if (result < min || result >= limit) {
                // Reset to min value.
                result = min;
            }
        } while (!ai.compareAndSet(current, result));
        return result;
    }
}
