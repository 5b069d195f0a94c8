package app.camera;

import listeners.SortClickListener;

/**
 * Holds the scanner fragment so it can be handed on as a sort click listener.
 */
public final class ProviderHolder implements SortClickListener {
   public final ScannerFragment provider;

   public ProviderHolder(ScannerFragment provider) {
      this.provider = provider;
   }
}
