package com.eldetec.digikhata.activity.StaffBook;

public class TextHelper {
}
