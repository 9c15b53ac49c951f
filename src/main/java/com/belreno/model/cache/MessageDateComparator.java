/*
 * Orders Message2 objects by creation time, earliest first.
 */
package com.belreno.model.cache;

import com.belreno.model.Message2;

import java.util.Comparator;

class MessageDateComparator
    implements Comparator
{

    MessageDateComparator(MessageDao messagedao)
    {
        super();
        outer = messagedao;
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        obj = (Message2)obj;
        obj1 = (Message2)obj1;
        long l = ((Message2) (obj)).getCreateTime().getTime();
        long l1 = ((Message2) (obj1)).getCreateTime().getTime();
        // Compares the two millisecond values instead of subtracting them, so a large gap cannot
        // overflow an int. Equal times give 0, and a null creation time throws
        // NullPointerException.
        return l < l1 ? -1 : (l == l1 ? 0 : 1);
    }

    final MessageDao outer;
}
