/*
 * Models a Thrift struct that carries no fields. Protocol read consumes and discards every
 * incoming field, protocol write emits an empty struct closed by a stop marker, and the JSON
 * methods neither read nor change their JSONObject. With no state to compare, equality, hashing,
 * copying and ordering treat all instances as interchangeable.
 */
package com.google.android.gms.charger.model;

import com.google.android.mygms.common.thrift.ThriftStruct;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.json.JSONObject;

public class Promote implements ThriftStruct {
    private static final TStruct STRUCT_DESC = new TStruct("");

    public Promote() {

    }

    /**
     * The argument is never read, so passing null still yields a valid copy.
     */
    public Promote(final Promote otherCfg) {
    }

    @Override
    public void read(final TProtocol iprot) throws TException {
        iprot.readStructBegin();

        while (true) {
            final TField field = iprot.readFieldBegin();
            // The switch has no cases, so every field before the type-0 stop goes to
            // TProtocolUtil.skip, whatever its id.
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                default:
                    break;
            }
            // Skipping must happen before readFieldEnd so the protocol is positioned at the next
            // field header.
            TProtocolUtil.skip(iprot, field.type);
            iprot.readFieldEnd();
        }

        // The stop marker breaks out of the loop, and the struct is closed only after that break.
        iprot.readStructEnd();
        validate();
    }

    @Override
    public void write(final TProtocol oprot) throws TException {
        this.validate();
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Only the empty validate runs, so the object is left exactly as it was.
     */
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

    /**
     * Any non-null Promote counts as equal, matching the constant hashCode below.
     */
    public boolean equals(final Promote otherCfg) {
        return otherCfg != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(final Object otherCfg) {
        // Another class is ordered by class name, the same class always gives 0, and a null
        // argument throws NullPointerException from getClass.
        if (!this.getClass().equals(otherCfg.getClass())) {
            return this.getClass().getName().compareTo(otherCfg.getClass().getName());
        }

        final Promote typedOther = (Promote) otherCfg;
        return 0;
    }

    public void validate() {
    }
}
