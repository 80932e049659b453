/*
 * A concrete BaseModel subtype that adds no fields or behaviour.
 */
package com.zalrotix.softpos;

public class PlainModel extends BaseModel
{
}
