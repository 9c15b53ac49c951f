/*
 * Subclassing TypeToken keeps the generic type ArrayList<ChatRecord> visible at runtime, so Gson
 * can build that list type from JSON.
 */
package com.belreno.mobile.client;

import com.belreno.model.file.ChatRecord;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class EntityListTypeToken extends TypeToken<ArrayList<ChatRecord>>
{

    final OrgFileDownloader owner;

    EntityListTypeToken(OrgFileDownloader orgfiledownloader)
    {
        super();
        owner = orgfiledownloader;
    }
}
