/*
 * Turns each row of the grouped message search into a NodeState. The NodeState pairs the matching
 * conversation, the row's amount count and a message built from the same row.
 * SearchManager.searchMessages hands this mapper to queryList, so every row yields one result
 * object.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.RowMapper;
import com.belreno.model.Message2;
import com.belreno.model.store.NodeState;

class ConvCountMapper extends RowMapper
{

    ConvCountMapper(SearchManager searchmanager)
    {
        super();
        outer = searchmanager;
    }

    @Override
    public Object mapRow(Cursor cursor, int i)
    {
        return toConvCount(cursor, i);
    }

    public NodeState toConvCount(Cursor cursor, int i)
    {
        NodeState nodestate = new NodeState();
        nodestate.setItem(outer.context.getConversation(getString("conversationGuid", cursor)));
        nodestate.setIndex(getInt("amount", cursor));
        // The message is mapped from this same row by messageMapper, so the query must return the
        // t_message columns alongside amount.
        Message2 message2 = (Message2)outer.context.messageMapper.mapRow(cursor, i);
        nodestate.setOwner(message2);
        return nodestate;
    }

    final SearchManager outer;
}
