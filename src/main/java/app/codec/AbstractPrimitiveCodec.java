/*
 * Base decoder that is also its own structure decoder: beginStructure, beginStructureAsDecoder and
 * decodeInlineElement return this, so nested reads stay on one object. Each primitive read and
 * readEnum throws a DecodingException, and each element read ignores its index and calls the
 * matching primitive read. A subclass therefore overrides only the primitive reads it supports.
 * Serializable values are decoded by handing this to the deserializer.
 */
package app.codec;

import descriptors.TypeDescriptor;
import encoding.StructureDecoder;
import encoding.ValueDecoder;
import generated.GeneratedDescriptor;
import kotlin.jvm.internal.Reflection;
import serialization.DecodingException;
import serialization.KotlinTypeInfo;

public abstract class AbstractPrimitiveCodec implements ValueDecoder, StructureDecoder {
    @Override
    public StructureDecoder beginStructure(TypeDescriptor descriptor) {
        // getClass() works as a null check: a null descriptor throws NullPointerException, and the
        // descriptor is otherwise unused.
        descriptor.getClass();
        return this;
    }

    @Override
    public void endStructure(TypeDescriptor descriptor) {
        descriptor.getClass();
    }

    @Override
    public ValueDecoder beginStructureAsDecoder(TypeDescriptor descriptor) {
        descriptor.getClass();
        return this;
    }

    @Override
    public Object decodeSerializableValue(KotlinTypeInfo deserializer) {
        deserializer.getClass();
        // The deserializer calls back into this object's read methods, so it fails unless a
        // subclass overrides the reads it needs.
        return deserializer.deserialize(this);
    }

    @Override
    public boolean isNullableSupported() {
        // Returning true makes decodeNullableSerializableElement always decode; a subclass
        // returning false is what enables its null branch.
        return true;
    }

    @Override
    public int readEnum(TypeDescriptor enumDescriptor) {
        enumDescriptor.getClass();
        throwUntypedRetrieval();
        // Java requires a non-void method to end in a return or throw, and the void helper's throw
        // is not visible to the compiler.
        throw null;
    }

    @Override
    public Object decodeSerializableElement(TypeDescriptor descriptor, int index, KotlinTypeInfo deserializer, Object previousValue) {
        descriptor.getClass();
        deserializer.getClass();
        // index and previousValue are ignored, so the element is decoded exactly as a top-level
        // value.
        return decodeSerializableValue(deserializer);
    }

    @Override
    public Object decodeNullableSerializableElement(TypeDescriptor descriptor, int index, KotlinTypeInfo deserializer, Object previousValue) {
        descriptor.getClass();
        deserializer.getClass();
        boolean b = deserializer.getDescriptor().isNullable();
        // With isNullableSupported true here this always holds; null comes back only when a
        // subclass returns false and the deserializer's descriptor is not nullable.
        if (b || isNullableSupported()) {
            return decodeSerializableValue(deserializer);
        } else {
            return null;
        }
    }

    @Override
    public boolean readBoolean() {
        throwUntypedRetrieval();
        throw null;
    }

    @Override
    public byte readByte() {
        throwUntypedRetrieval();
        throw null;
    }

    @Override
    public short readShort() {
        throwUntypedRetrieval();
        throw null;
    }

    @Override
    public char readChar() {
        throwUntypedRetrieval();
        throw null;
    }

    @Override
    public int readInt() {
        throwUntypedRetrieval();
        throw null;
    }

    @Override
    public long readLong() {
        throwUntypedRetrieval();
        throw null;
    }

    @Override
    public float readFloat() {
        throwUntypedRetrieval();
        throw null;
    }

    @Override
    public double readDouble() {
        throwUntypedRetrieval();
        throw null;
    }

    @Override
    public String readString() {
        throwUntypedRetrieval();
        throw null;
    }

    // Untyped reads are unsupported here; subclasses override the reads they handle.
    public void throwUntypedRetrieval() {
        // The message is built from Reflection.a of the runtime class, not of this base class.
        throw new DecodingException(Reflection.a(getClass()) + " can't retrieve untyped values");
    }

    @Override
    public boolean readBooleanElement(TypeDescriptor descriptor, int index) {
        descriptor.getClass();
        // Overriding readBoolean also covers readBooleanElement; the same pairing holds for every
        // element read below.
        return readBoolean();
    }

    @Override
    public byte readByteElement(GeneratedDescriptor descriptor, int index) {
        descriptor.getClass();
        return readByte();
    }

    @Override
    public short readShortElement(GeneratedDescriptor descriptor, int index) {
        descriptor.getClass();
        return readShort();
    }

    @Override
    public char readCharElement(GeneratedDescriptor descriptor, int index) {
        descriptor.getClass();
        return readChar();
    }

    @Override
    public int readIntElement(TypeDescriptor descriptor, int index) {
        descriptor.getClass();
        return readInt();
    }

    @Override
    public long readLongElement(TypeDescriptor descriptor, int index) {
        descriptor.getClass();
        return readLong();
    }

    @Override
    public float readFloatElement(GeneratedDescriptor descriptor, int index) {
        descriptor.getClass();
        return readFloat();
    }

    @Override
    public double readDoubleElement(GeneratedDescriptor descriptor, int index) {
        descriptor.getClass();
        return readDouble();
    }

    @Override
    public String readStringElement(TypeDescriptor descriptor, int index) {
        descriptor.getClass();
        return readString();
    }

    @Override
    public ValueDecoder decodeInlineElement(GeneratedDescriptor descriptor, int index) {
        descriptor.getClass();
        // The index selects the element's descriptor, and the decoder returned is this object,
        // since beginStructureAsDecoder returns this.
        TypeDescriptor elementDescriptor = descriptor.getElementDescriptor(index);
        return beginStructureAsDecoder(elementDescriptor);
    }
}
