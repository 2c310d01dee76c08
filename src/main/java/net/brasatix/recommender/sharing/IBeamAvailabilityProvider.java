/*
 * Declares one check for whether Beam sharing can be used on this device.
 */
package net.brasatix.recommender.sharing;

public interface IBeamAvailabilityProvider {
    boolean isBeamAvailable();
}
