package com.example.camera.translator.core.data.entity

/** MainActivity's name for a TranslationTable row. */
typealias TranslationItem = app.translation.entity.TranslationEntity
