package net.brasatix.recommender.sharing;

import android.content.Context;
import android.nfc.NfcAdapter;

import javax.inject.Inject;

import net.brasatix.recommender.logging.ILoggerFactory;

/**
 * Beam is offered only on a device that has NFC hardware.
 */
public class BeamAvailabilityProvider implements IBeamAvailabilityProvider {

    private ILoggerFactory logger;
    private Context context;

    @Inject
    public BeamAvailabilityProvider(ILoggerFactory logger, Context context) {
        this.logger = logger;
        this.context = context;
    }

    /**
     * Checked and logged on every call rather than cached. Taking a Context lets getDefaultAdapter
     * work from any caller.
     */
    @Override
    public boolean isBeamAvailable() {
        // The adapter is null when the device has no NFC; NFC switched off still counts as
        // available, as the user can turn it on.
        boolean available = NfcAdapter.getDefaultAdapter(context) != null;
        logger.getCurrentApplicationLogger().debug("isBeamAvailable {}", available);
        return available;
    }
}
