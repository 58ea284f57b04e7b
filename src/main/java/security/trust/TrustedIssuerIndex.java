/*
 * Indexes CA certificates by subject name so that findIssuer can find a certificate's issuer. It
 * first looks up the CAs whose subject equals the certificate's issuer name. It then returns the
 * first of them, in insertion order, whose public key verifies the certificate's signature.
 * Equality and hashing depend only on this subject-to-certificates map.
 */
package security.trust;

import app.internal.Intrinsics;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustedIssuerIndex implements IssuerIndex {
    public final LinkedHashMap certificatesByIssuer;

    public TrustedIssuerIndex(X509Certificate... caCerts) {
        super();
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap map = new LinkedHashMap();
        for (Object obj : caCerts) {
            X500Principal subjectX500Principal = ((X509Certificate) obj).getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            // Several CAs with the same subject share one insertion-ordered set, and equal
            // certificates collapse to one entry.
            Object sameSubject = map.get(subjectX500Principal);
            if (sameSubject == null) {
                sameSubject = new LinkedHashSet();
                map.put(subjectX500Principal, sameSubject);
            }
            ((Set) sameSubject).add(obj);
        }
        this.certificatesByIssuer = map;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate x509Certificate) {
        X500Principal issuerX500Principal =
              x509Certificate.getIssuerX500Principal();
        Set set = (Set) this.certificatesByIssuer.get(issuerX500Principal);
        Object obj = null;
        // No CA with a matching subject name means there is no issuer, so null is returned.
        if (set == null) {
            return null;
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            boolean verified = true;
            // Any exception from verify, such as a signature mismatch or an unsupported key, just
            // moves on to the next candidate.
            try {
                x509Certificate.verify(((Certificate) next).getPublicKey());
            } catch (Exception e) {
                verified = false;
            }
            if (verified) {
                obj = next;
                break;
            }
        }
        return (X509Certificate) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two indexes are equal when they map the same subjects to equal certificate sets,
        // whatever order the CAs were added in.
        return (obj instanceof TrustedIssuerIndex)
              && Intrinsics.areEqual(
              ((TrustedIssuerIndex) obj).certificatesByIssuer,
              this.certificatesByIssuer);
    }

    @Override
    public final int hashCode() {
        return this.certificatesByIssuer.hashCode();
    }
}
