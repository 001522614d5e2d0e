/*
 * Organization subclass whose clsId does nothing and whose toString reports a null clsId.
 */
package unnamed;

public final class NullOrganization extends CrashReport.Session.Application.Organization {
    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal, and any object that is not an Organization is unequal.
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashReport.Session.Application.Organization) {
            CrashReport.Session.Application.Organization organization = (CrashReport.Session.Application.Organization) obj;
            organization.clsId();
            throw null;
        }
        return false;
    }

    @Override
    public final void clsId() {
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "Organization{clsId=null}";
    }
}
