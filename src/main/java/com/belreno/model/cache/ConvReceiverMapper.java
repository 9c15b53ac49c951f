/*
 * Folds the rows of the conversation/receiver join into one MessageState per conversation,
 * collecting every matching receiver name on it. mapRow always returns null, so callers read the
 * grouped output from getResults after queryList finishes.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.RowMapper;
import com.belreno.model.ShareMessage;
import com.belreno.model.store.MessageState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ConvReceiverMapper extends RowMapper
{

    ConvReceiverMapper(SearchManager searchmanager)
    {
        super();
        outer = searchmanager;
        results = new ArrayList();
    }

    public List getResults()
    {
        return results;
    }

    @Override
    public Object mapRow(Cursor cursor, int i)
    {
        // Linear scan over what has been collected so far. A row whose conversationGuid equals an
        // entry's item recipient only adds its receiver name, so n rows cost up to n squared
        // comparisons.
        for (Iterator iterator = results.iterator(); iterator.hasNext();)
        {
            MessageState obj = (MessageState)iterator.next();
            if (obj.getItem() != null && obj.getItem().getRecipient().equals(getString("conversationGuid", cursor)))
            {
                obj.addName(getString("receiver", cursor));
                return null;
            }
        }

        // First row for a conversation: the conversation itself is built from this same joined row
        // by the shared conversationMapper.
        MessageState messagestate = new MessageState();
        ShareMessage sharemessage = (ShareMessage)outer.context.conversationMapper.mapRow(cursor, i);
        messagestate.setItem(sharemessage);
        messagestate.addName(getString("receiver", cursor));
        results.add(messagestate);
        return null;
    }

    final SearchManager outer;
    public List results;
}
