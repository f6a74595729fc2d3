/*
 * Fixed shared list of two asset id strings, held as mediaContainerIds.
 */
package ads.core;

public final class AssetIds {
    public static final CompactList mediaContainerIds = new CompactList(new Object[]{"2003", "3010"});
}
