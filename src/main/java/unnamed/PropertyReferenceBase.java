/*
 * Property reference whose equality, hash and text are built from its owner, name and signature.
 * Two instances of this class are equal when owner, name, signature and receiver all match.
 * Comparison with any other PropertyLike, and toString, both go through a reflected form that is
 * computed lazily and cached in the reflected field.
 */
package unnamed;

public abstract class PropertyReferenceBase extends PropertyReferenceImpl implements PropertyLike {
    public PropertyReferenceBase(Object receiver) {
        // Binds the receiver to a fixed property on Context2, and that owner, name and signature
        // are what equality and hashing compare.
        super(receiver, Context2.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", true);
    }

    public PropertyReferenceBase() {
        super(PropertyReferenceImpl.NoReceiver.INSTANCE, null, null, null, false);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PropertyReferenceBase) {
            PropertyReferenceImpl that = (PropertyReferenceBase) other;
            if (getOwner().equals(that.getOwner()) && this.name.equals(that.name) && this.signature.equals(that.signature) && kotlin.jvm.internal.Intrinsics.areEqual(this.receiver, that.receiver)) {
                return true;
            }
            return false;
        } else if (other instanceof PropertyLike) {
            // The reflected form is computed only once; later calls reuse the cached value.
            PropertyReflection compute = this.reflected;
            if (compute == null) {
                compute = computeReflected();
                this.reflected = compute;
            }
            return other.equals(compute);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes owner, name and signature but leaves out the receiver; that is still consistent
        // with equals, because objects that are equal also agree on those three fields.
        int result = getOwner().hashCode() * 31;
        int combined = HashCodeUtils.addHash(this.name, result, 31);
        return this.signature.hashCode() + combined;
    }

    @Override
    public final String toString() {
        PropertyReflection compute = this.reflected;
        if (compute == null) {
            compute = computeReflected();
            this.reflected = compute;
        }
        // When the reflected form is this object itself, calling its toString would recurse, so a
        // fallback text is built from the name instead.
        if (compute != this) {
            return compute.toString();
        }
        return StringBuilderUtils.concat(new StringBuilder("property "), this.name, " (Kotlin reflection is not available)");
    }
}
