/*
 * Shared encoder for zznt objects whose encode always fails; its static block builds one zzav
 * property set, numbered 1, and passes it straight to SchemaBuilder.finish.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzav;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zznt;
import A2.SchemaBuilder;
import e6.ObjectEncoder;

public final class RecordEncoder6 implements ObjectEncoder {
   /**
    * Sole instance, as the constructor is private.
    */
   public static final RecordEncoder6 INSTANCE = new RecordEncoder6();

   private RecordEncoder6() {
   }

   @Override
   public final void encode(Object obj, Object context) {
      zznt record = (zznt)obj;
      // This type is never encoded; fails whenever called.
      throw null;
   }

   static {
      zzar builder = new zzar();
      builder.a = 1;
      SchemaBuilder.finish(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
   }
}
