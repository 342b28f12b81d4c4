/*
 * Holds one fault code's five texts as final strings and lets them pass between Android components
 * as a Parcelable. A parcel is read back by position. writeToParcel and the Parcel constructor
 * must therefore use the same order: code, name, sol, causes, symptom. A new field has to go in at
 * the same place in both.
 */
package com.alnoza.obdiiscanner.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One diagnostic trouble code with its name, solution, causes and symptom.
 */
public class OBD implements Parcelable {
    private final String code;
    private final String name;
    private final String sol;
    private final String causes;
    private final String symptom;

    public OBD(String code, String name, String sol, String causes, String symptom) {
        this.code = code;
        this.name = name;
        this.sol = sol;
        this.causes = causes;
        this.symptom = symptom;
    }

    protected OBD(Parcel in) {
        // Java evaluates the arguments left to right, so the five reads match the write order in
        // writeToParcel.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSol() {
        return sol;
    }

    public String getCauses() {
        return causes;
    }

    public String getSymptom() {
        return symptom;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(sol);
        dest.writeString(causes);
        dest.writeString(symptom);
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are set.
        return 0;
    }

    /**
     * Android uses this to rebuild an OBD from a parcel and to create arrays of OBD.
     */
    public static final Creator<OBD> CREATOR = new Creator<OBD>() {
        @Override
        public OBD createFromParcel(Parcel in) {
            return new OBD(in);
        }

        @Override
        public OBD[] newArray(int size) {
            return new OBD[size];
        }
    };
}
