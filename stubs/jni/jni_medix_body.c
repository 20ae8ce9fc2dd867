/* placeholder: replaced by the stand-in of jni_medix_body */
