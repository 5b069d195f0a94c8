/*
 * Shared encoder for zzbz objects whose encode always fails; class load chains four zzav property
 * sets, numbered 1 to 4, through SchemaBuilder.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzar;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzav;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzbz;
import A2.SchemaBuilder;
import e6.ObjectEncoder;

public final class RecordEncoder4 implements ObjectEncoder {
   public static final RecordEncoder4 INSTANCE = new RecordEncoder4();

   private RecordEncoder4() {
   }

   @Override
   public final void encode(Object obj, Object context) {
      // The cast precedes the throw, so a wrong type raises ClassCastException while null reaches
      // the NullPointerException.
      zzbz record = (zzbz)obj;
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
      builder = SchemaBuilder.nextBuilder(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
      builder.a = 4;
      // Set 4 ends the chain in finish, while sets 1 to 3 each go to nextBuilder.
      SchemaBuilder.finish(SchemaBuilder.propertiesOf(zzav.class, builder.a()));
   }
}
