package auth.store;

/**
 * Internal type: license cache entry.
 */
public class LicenseEntry {

    /**
     * The time when the current license becomes invalid.
     */
    public long expiryTime;

    /**
     * The result of the validation.
     */
    public Integer status;

    /**
     * Constructs a new {@link LicenseEntry} with the given expiry time and status.
     *
     * @param expiryTime The expiry time to set on the {@link LicenseEntry}.
     * @param status     The license validity type to set on the {@link LicenseEntry}.
     */
    public LicenseEntry( long expiryTime, Integer status) {
        // Nothing is checked here; any expiryTime and a null status are accepted.
        this.expiryTime = expiryTime;
        this.status = status;
    }

    /**
     * Fetches the status for this cache entry.
     *
     * @return The status for this cache entry.
     */
    public Integer getStatus() {
        return status;
    }


    /**
     * Fetches the expiry time for this cache entry.
     *
     * @return The expiry time for this cache entry.
     */
    public long getExpiryTime() {
        return expiryTime;
    }

}
