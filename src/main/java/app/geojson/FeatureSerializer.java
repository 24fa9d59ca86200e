/*
 * Converts features to and from JSON objects, working only with JSON encoders and decoders.
 * Writing builds a map with type set to Feature, optional bbox, geometry and id entries, and a
 * properties entry, then emits the map as a single JSON element. Reading decodes one element,
 * requires it to be an object and passes it to the companion's fromJson. The descriptor is built
 * once, at class load.
 */
package app.geojson;

import serialization.SerializationException;
import serialization.Serializer;

import java.util.ArrayList;

import descriptors.DescriptorBuilder;
import descriptors.GeneratedDescriptor;
import descriptors.SerialDescriptor;
import descriptors.StructureKinds;

import encoding.Decoder;

import json.JsonArray;
import json.JsonElements;
import json.JsonObject;
import json.JsonPrimitive;

import jsonio.JsonDecoder;
import jsonio.JsonEncoder;

import geo.BoundingBox;
import geo.Feature;
import geo.FeatureCompanion;
import geo.Geometry;

import text.Strings;

import builders.JsonMapBuilder;

import jsonext.JsonUtils;

import collections.SetUtils;

import runtime.Intrinsics;

public final class FeatureSerializer implements Serializer {

	public static final FeatureSerializer INSTANCE = new FeatureSerializer();
	public static final GeneratedDescriptor descriptor;

	static {
		// No type parameters; the element count comes from a builder to which nothing is added
		// here.
		SerialDescriptor[] typeParameters = new SerialDescriptor[0];
		if(Strings.isBlank("Feature")) throw new IllegalArgumentException("Blank serial names are prohibited");
		DescriptorBuilder builder = new DescriptorBuilder("Feature");
		descriptor = new GeneratedDescriptor("Feature", StructureKinds.CLASS, builder.elementNames.size(), SetUtils.toList(typeParameters), builder);
	}

	@Override
	public final void serialize(JsonEncoder encoder, Object obj) {
		Feature value = (Feature) obj;
		if(!(encoder instanceof JsonEncoder)) throw new SerializationException("This class can only be saved as JSON");

		Intrinsics.checkNotNullParameter("value", value);

		JsonMapBuilder json = new JsonMapBuilder(4);

		JsonUtils.putString(json, "type", "Feature");

		BoundingBox bbox = value.bbox;
		if(bbox != null) {
			// Each bounding-box coordinate becomes a numeric primitive in stored order, so {1.0,
			// 2.0, 3.0, 4.0} is written as [1.0,2.0,3.0,4.0].
			ArrayList list = new ArrayList<>();
			for(double d : bbox.coordinates) {
				JsonPrimitive element = JsonElements.of(d);
				Intrinsics.checkNotNullParameter("element", element);
				list.add(element);
			}
			json.put("bbox", new JsonArray(list));
		}

		Geometry geometry = value.geometry;
		// A null geometry, and below a null id, is omitted from the output rather than written as
		// JSON null.
		if (geometry != null) json.put("geometry", GeometrySerializer.encode(geometry));

		String id = value.id;
		if(id != null) JsonUtils.putString(json, "id", id);

		// properties is written on every call, even when geometry and id are absent.
		json.put("properties", new JsonObject(value.properties));

		encoder.encodeJsonElement(new JsonObject(json.map));
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		if(!(decoder instanceof JsonDecoder)) throw new SerializationException("This class can only be loaded from JSON");
		FeatureCompanion companion = Feature.Companion;
		JsonObject object = JsonElements.asObject(((JsonDecoder) decoder).decodeJsonElement());
		companion.getClass();
		return FeatureCompanion.fromJson(object);
	}

	@Override
	public final SerialDescriptor getDescriptor() { return descriptor; }
}
