// Stand-in for the generated REST client's CustomObject: one record, its fields by name.
package org.openapitools.client.model;

import java.util.HashMap;

public class CustomObject extends HashMap<String, Object> {
}
