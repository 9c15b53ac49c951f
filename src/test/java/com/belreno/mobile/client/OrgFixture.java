/*
 * Loads a three-level org directory into the running client through the same handler that a
 * downloaded org file reaches, so tests can read departments and users without a server. wire
 * turns alternating field-number and value arguments into protobuf wire bytes, and its output can
 * be nested to build department, membership and user records. load first sets the started flag,
 * blanks the user name and writes the server setting. It then builds the directory from those
 * records and passes it to NetworkClient.onOrgUserListAck. load needs App.appContext to be set,
 * since it writes shared preferences through it.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.App;
import com.belreno.mobile.protocol.UserDirectory;
import com.belreno.model.UserAccount;
import com.belreno.service.ServiceManager;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A small org directory stored the way OrgSyncTask stores a downloaded org file: the parsed
 * UserDirectory goes to NetworkClient.onOrgUserListAck. Sales(1) > East(2) > North(3); dave in Sales, erin in
 * North. The client stays off the network: the server setting is 127.0.0.1, and with no valid account and the app
 * counted as started, ReloginTask does not log in (its fallback asks the address service the code names). No user
 * either: a stand-in login of another test leaves its user name behind.
 */
public class OrgFixture {
    /** Wire form of (field number, Integer | String | byte[]) pairs. */
    static byte[] wire(Object... fields) throws IOException {
        // Arguments come in pairs, so an odd count throws ArrayIndexOutOfBoundsException when the
        // last value is read, and a field number that isn't an Integer fails its cast.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (int i = 0; i < fields.length; i += 2) {
            int n = (Integer) fields[i];
            Object v = fields[i + 1];
            // The value's type picks the encoding: a String becomes a length-delimited text field,
            // a byte[] becomes a length-delimited bytes field (this is how nested records go in),
            // and anything else is cast to Integer and written as a varint.
            if (v instanceof String) out.writeString(n, (String) v);
            else if (v instanceof byte[]) out.writeBytes(n, ByteString.copyFrom((byte[]) v));
            else out.writeUInt32(n, (Integer) v);
        }
        // CodedOutputStream buffers its writes, so without the flush the returned array could be
        // empty or cut short.
        out.flush();
        return bytes.toByteArray();
    }

    public static void load() throws IOException {
        App.started = true;
        UserAccount.getInstance().setUserName("");
        App.appContext.getSharedPreferences("com.belreno.private", 0).edit()
                .putString("SERVERIP", "127.0.0.1").putString("SERVERPORT", "5000").commit();
        // Field 2 records are departments (id, name, field 3, and field 4 as the parent id, 0 for
        // Sales at the top). Field 3 records put a user into a department (dave into 1, erin into
        // 3). Field 4 records are user details keyed by account name.
        UserDirectory dir = UserDirectory.newBuilder().a(wire(
                2, wire(1, 1, 2, "Sales", 3, 1, 4, 0),
                2, wire(1, 2, 2, "East", 3, 1, 4, 1),
                2, wire(1, 3, 2, "North", 3, 1, 4, 2),
                3, wire(1, 1, 2, "dave"),
                3, wire(1, 3, 2, "erin"),
                4, wire(1, "dave", 2, 7, 3, "Dave D", 5, "5550101", 6, "dave@example.org", 7, "5550199", 9, "Manager"),
                4, wire(1, "erin", 2, 8, 3, "Erin E", 9, "Clerk"))).build();
        ServiceManager.getInstance().getImManager().onOrgUserListAck(dir, 2, 0);
    }
}
