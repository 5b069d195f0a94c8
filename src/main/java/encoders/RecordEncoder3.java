/*
 * Shared encoder for zzqt objects whose encode always fails; its static block chains two zzav
 * property sets, 1 and 2, through SchemaBuilder, the second ending in finish.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzav;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzqt;
import A2.SchemaBuilder;
import e6.ObjectEncoder;

public final class RecordEncoder3 implements ObjectEncoder {
   /**
    * Sole instance, as the constructor is private; created before the static block since static
    * initializers run in textual order.
    */
   public static final RecordEncoder3 INSTANCE = new RecordEncoder3();

   private RecordEncoder3() {
   }

   @Override
   public final void encode(Object obj, Object context) {
      zzqt record = (zzqt)obj;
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
