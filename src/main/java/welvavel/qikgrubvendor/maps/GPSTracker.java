package welvavel.qikgrubvendor.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position, from GPS or else from the network provider. Each call reads the
 * LocationManager again, so the position sent every five minutes is the newest one.
 */
public class GPSTracker {

    private final LocationManager manager;

    public GPSTracker(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * True when an enabled provider knows a position.
     */
    public boolean canGetLocation() {
        return location() != null;
    }

    public double getLatitude() {
        Location location = location();
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        Location location = location();
        return location == null ? 0 : location.getLongitude();
    }

    private Location location() {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        }
        return null;
    }
}
