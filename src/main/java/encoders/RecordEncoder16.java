/*
 * Shared encoder for zzce objects whose encode always fails; its static block chains three zzav
 * property sets, numbered 1 to 3, through SchemaBuilder and ends with finish.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzav;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzce;
import A2.SchemaBuilder;
import e6.ObjectEncoder;

public final class RecordEncoder16 implements ObjectEncoder {
   public static final RecordEncoder16 INSTANCE = new RecordEncoder16();

   private RecordEncoder16() {
   }

   @Override
   public final void encode(Object obj, Object context) {
      // The cast runs before the throw, so a wrong type raises ClassCastException and null reaches
      // the NullPointerException.
      zzce record = (zzce)obj;
      // This type is never encoded; fails whenever called.
      throw null;
   }

   static {
      zzar builder = new zzar();
      builder.a = 1;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 2;
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 3;
      SchemaBuilder.finish(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
   }
}
