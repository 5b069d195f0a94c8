/*
 * Shared encoder for zzny objects whose encode always fails; its static block builds zzav property
 * set 1, moves to the builder nextBuilder returns, sets 2 there and passes that set to finish.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzav;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzny;
import A2.SchemaBuilder;
import e6.ObjectEncoder;

public final class RecordEncoder18 implements ObjectEncoder {
   public static final RecordEncoder18 INSTANCE = new RecordEncoder18();

   private RecordEncoder18() {
   }

   @Override
   public final void encode(Object obj, Object context) {
      // Wrong types fail here with ClassCastException before the throw.
      zzny record = (zzny)obj;
      // This type is never encoded; fails whenever called.
      throw null;
   }

   static {
      zzar builder = new zzar();
      builder.a = 1;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 2;
      SchemaBuilder.finish(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
   }
}
