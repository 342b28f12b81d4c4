/*
 * Reads the whole fault-code asset into memory, parses it as a JSON array and turns each element
 * into an OBD, in file order. A read failure surfaces as an IOException. A malformed document, or
 * an element missing one of the five string keys, surfaces as a JSONException. The caller
 * therefore gets the full list or nothing.
 */
package com.alnoza.obdiiscanner.database;

import android.content.Context;

import com.alnoza.obdiiscanner.database.entities.OBD;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the fault codes shipped in assets/obd_codes.json. Call it off the main thread.
 */
public class OBDCodeReader {
    public static final String FILE_NAME = "obd_codes.json";

    public static List<OBD> readAll(Context context) throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            // Copies the asset in 8 KB chunks until read returns -1. try-with-resources closes the
            // stream even when reading fails.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        List<OBD> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            // The key "solution" fills sol and "symptoms" fills symptom. getString throws when a
            // key is absent.
            list.add(new OBD(o.getString("code"), o.getString("name"), o.getString("solution"),
                    o.getString("causes"), o.getString("symptoms")));
        }
        return list;
    }
}
