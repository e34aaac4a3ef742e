package com.google.android.gms.charger.model;

import com.google.android.mygms.common.thrift.a_2;
import com.google.android.mygms.common.thrift.protocol.TProtocolException;
import com.google.android.mygms.common.thrift.protocol.b;
import com.google.android.mygms.common.thrift.protocol.f;
import com.google.android.mygms.common.thrift.protocol.g;
import com.google.android.mygms.common.thrift.protocol.i;
import com.google.android.mygms.common.thrift.transport.TTransportException;

import org.json.JSONObject;

/**
 * Struct with no fields: any two instances are equal, compare as 0 and share hash 0.
 */
public class Promote implements a_2 {
    private static final i STRUCT_DESC = new i("");

    public Promote() {

    }

    public Promote(final Promote otherCfg) {
    }

    @Override
    public void read(final f iprot) throws TProtocolException, TTransportException {
        iprot.ry();

        while (true) {
            final b field = iprot.rz();
            // The switch has no cases, so every field before the type-0 stop goes to g.a, whatever
            // its id.
            if (field.type == (byte) 0) {
                break;
            }
            switch (field.id) {
                default:
                    break;
            }
            g.a(iprot, field.type);
            iprot.readFieldEnd();
        }

        iprot.readStructEnd();
        validate();
    }

    @Override
    public void write(final f oprot) throws TTransportException {
        this.validate();
        // Only the struct header and a stop marker are written, with no fields between them.
        oprot.a(STRUCT_DESC);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(final JSONObject obj) {
        this.validate();
    }

    @Override
    public void write(final JSONObject jsonObject) {
        this.validate();
    }

    public Promote deepCopy() {
        return new Promote(this);
    }

    public void clear() {
    }

    @Override
    public boolean equals(final Object otherObj) {
        return otherObj != null && (otherObj instanceof Promote) && equals((Promote) otherObj);
    }

    public boolean equals(final Promote otherCfg) {
        return otherCfg != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(final Object otherCfg) {
        // Different classes are ordered by class name; a null argument throws
        // NullPointerException.
        if (!this.getClass().equals(otherCfg.getClass())) {
            return this.getClass().getName().compareTo(otherCfg.getClass().getName());
        }

        final Promote typedOther = (Promote) otherCfg;
        return 0;
    }

    public void validate() {
    }
}
