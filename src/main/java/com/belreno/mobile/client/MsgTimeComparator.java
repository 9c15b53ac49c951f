/*
 * Orders Message2 objects by create time, oldest first. Long.compare avoids overflow, and a
 * message without a create time throws NullPointerException.
 */
package com.belreno.mobile.client;

import com.belreno.model.Message2;

import java.util.Comparator;

class MsgTimeComparator implements Comparator {
    final NetworkClient handler;

    MsgTimeComparator(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        Message2 message2 = (Message2) obj;
        obj = (Message2) obj1;
        return Long.compare(message2.getCreateTime().getTime(), ((Message2) (obj)).getCreateTime().getTime());
    }
}
