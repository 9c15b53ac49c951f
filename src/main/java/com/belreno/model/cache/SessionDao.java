/*
 * Looks up one t_session row by sessionId in the imCache database and maps it into a ContentInfo
 * with the shared sessionMapper.
 */
package com.belreno.model.cache;

import com.belreno.model.ContentInfo;

class SessionDao
{

    SessionDao(ChatDatabase chatdatabase)
    {
        context = chatdatabase;
    }

    public ContentInfo findSession(String s)
    {
        String s1 = "select * from t_session where sessionId = ?";
        String as[] = new String[1];
        as[0] = s;
        return context.imCache.getDatabase().queryObject(s1, as, context.sessionMapper);
    }

    final ChatDatabase context;
}
