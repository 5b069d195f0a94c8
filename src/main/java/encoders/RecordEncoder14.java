/*
 * Shared encoder for zznx objects whose encode always fails; on class load a single zzav property
 * set, numbered 1, is built and passed to SchemaBuilder.finish with no nextBuilder step.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzav;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zznx;
import A2.SchemaBuilder;
import e6.ObjectEncoder;

public final class RecordEncoder14 implements ObjectEncoder {
   public static final RecordEncoder14 INSTANCE = new RecordEncoder14();

   private RecordEncoder14() {
   }

   @Override
   public final void encode(Object obj, Object context) {
      // A non-zznx argument stops at this cast with ClassCastException.
      zznx record = (zznx)obj;
      // This type is never encoded; fails whenever called.
      throw null;
   }

   static {
      zzar builder = new zzar();
      builder.a = 1;
      SchemaBuilder.finish(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
   }
}
