package jp.obtenor.app.kanahei.traffic;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.os.IInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Test shadow of the device's network statistics (Robolectric has none): answers
 * querySummaryForDevice from the usage records a test adds, summing the records of that type
 * whose time lies in [start, end), and queryDetailsForUid with a bucket for each such record of the
 * uid.
 */
@Implements(NetworkStatsManager.class)
public class ShadowNetworkStatsManager {
    private static final List<long[]> records = new ArrayList<>();

    /**
     * One usage record: network type, app uid, time (epoch ms), received and sent bytes. The first
     * one also publishes the "netstats" service, without which getSystemService gives null.
     */
    public static void add(int networkType, int uid, long time, long rxBytes, long txBytes) {
        try {
            Class<? extends IInterface> service = Class.forName("android.net.INetworkStatsService").asSubclass(IInterface.class);
            ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, service, ReflectionHelpers.createNullProxy(service));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        records.add(new long[]{networkType, uid, time, rxBytes, txBytes});
    }

    @Resetter
    public static void reset() {
        records.clear();
        openStats = 0;
    }

    @Implementation
    protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime) {
        return bucket(networkType, null, startTime, endTime);
    }

    /** Stats handed out by queryDetailsForUid and not closed yet. */
    public static int openStats;

    /** As the device gives them: one bucket for each of the uid's records in the window. */
    @Implementation
    protected NetworkStats queryDetailsForUid(int networkType, String subscriberId, long startTime, long endTime, int uid) {
        NetworkStats stats = Shadow.newInstanceOf(NetworkStats.class);
        List<NetworkStats.Bucket> buckets = ((ShadowNetworkStats) Shadow.extract(stats)).buckets;
        for (long[] r : records) {
            if (matches(r, networkType, uid, startTime, endTime)) {
                buckets.add(bucket(r[3], r[4]));
            }
        }
        openStats++;
        return stats;
    }

    private static boolean matches(long[] r, int networkType, Integer uid, long startTime, long endTime) {
        return r[0] == networkType && (uid == null || r[1] == uid) && r[2] >= startTime && r[2] < endTime;
    }

    private static NetworkStats.Bucket bucket(int networkType, Integer uid, long startTime, long endTime) {
        long rx = 0;
        long tx = 0;
        for (long[] r : records) {
            if (matches(r, networkType, uid, startTime, endTime)) {
                rx += r[3];
                tx += r[4];
            }
        }
        return bucket(rx, tx);
    }

    private static NetworkStats.Bucket bucket(long rx, long tx) {
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        ReflectionHelpers.setField(bucket, "mRxBytes", rx);
        ReflectionHelpers.setField(bucket, "mTxBytes", tx);
        return bucket;
    }

    /** The per-uid answer: its buckets in turn. */
    @Implements(NetworkStats.class)
    public static class ShadowNetworkStats {
        final List<NetworkStats.Bucket> buckets = new ArrayList<>();

        @Implementation
        protected boolean getNextBucket(NetworkStats.Bucket out) {
            if (buckets.isEmpty()) {
                return false;
            }
            NetworkStats.Bucket bucket = buckets.remove(0);
            ReflectionHelpers.setField(out, "mRxBytes", bucket.getRxBytes());
            ReflectionHelpers.setField(out, "mTxBytes", bucket.getTxBytes());
            return true;
        }

        @Implementation
        protected void close() {
            openStats--;
        }
    }
}
