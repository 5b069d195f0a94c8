/*
 * Runs one of two heartbeat jobs, chosen by taskType, and holds the controller's lock throughout.
 * Type 0 reads the stored records, turns their entries into a versioned JSON document and returns
 * it gzipped and Base64-encoded as a string. Any other type appends the current time and a
 * user-agent string to the records and returns null.
 */
package heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.UserAgentInfo;
import callbacks.UserAgentSet;

public final class HeartBeatTask implements Callable {
    /**
     * A value of 0 selects the export path; every other value takes the record path.
     */
    public final int taskType;
    public final HeartBeatController controller;

    public HeartBeatTask(HeartBeatController controller, int i) {
        this.taskType = i;
        this.controller = controller;
    }

    public final Object call() throws IOException, JSONException {
        switch (this.taskType) {
            case 0:
                synchronized (this.controller) {
                    HeartBeatRecords records = (HeartBeatRecords) this.controller.storage.get();
                    ArrayList entries = records.getEntries();
                    // trim runs after the entries are fetched, and the JSON is built from the
                    // fetched list.
                    records.trim();
                    JSONArray jSONArray = new JSONArray();
                    for (int i = 0; i < entries.size(); i++) {
                        HeartBeatInfo entry = (HeartBeatInfo) entries.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", entry.getUserAgent());
                        // Each entry becomes an object with agent and dates, and the outer object
                        // also carries version "2".
                        jSONObject.put("dates", new JSONArray(entry.getUsedDates()));
                        jSONArray.put(jSONObject);
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("heartbeats", jSONArray);
                    jSONObject2.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Gzip the payload and encode it as URL-safe Base64 without padding or line wraps
                    try (OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                        try (OutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                        }
                    }
                    // Base64 output is ASCII, so decoding it as UTF-8 yields the encoded text
                    // unchanged.
                    String str = new String(byteArrayOutputStream.toByteArray(), "UTF-8");
                    return str;
                }
            default:
                synchronized (this.controller) {
                    HeartBeatRecords records = (HeartBeatRecords) this.controller.storage.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    UserAgentInfo appInfo = (UserAgentInfo) this.controller.appInfo.get();
                    UserAgentSet agentSet = appInfo.agentSet;
                    Set agents;
                    synchronized (agentSet.agents) {
                        agents = Collections.unmodifiableSet(agentSet.agents);
                    }
                    String userAgent = appInfo.userAgent;
                    // When extra agents are registered, the base agent gets a space and the
                    // formatted set appended: a base of "a/1" becomes "a/1 " followed by the
                    // output of formatSet. With no extra agents, the base is stored as it is.
                    if (!agents.isEmpty()) {
                        Set currentAgents;
                        synchronized (agentSet.agents) {
                            currentAgents = Collections.unmodifiableSet(agentSet.agents);
                        }
                        userAgent = userAgent + ' ' + UserAgentInfo.formatSet(currentAgents);
                    }
                    // Each call adds one record, stamped with wall-clock milliseconds.
                    records.add(currentTimeMillis, userAgent);
                }
                return null;
        }
    }
}
