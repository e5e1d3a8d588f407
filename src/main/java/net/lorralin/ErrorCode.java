package net.lorralin;

/**
 * Codici di errore per l'interruzione di un flusso, ciascuno con il proprio valore numerico.
 */
public enum ErrorCode {

  NO_ERROR(0),
  PROTOCOL_ERROR(1),
  INTERNAL_ERROR(2),
  FLOW_CONTROL_ERROR(3),
  REFUSED_STREAM(7),
  CANCEL(8);

  public final int httpCode;

  ErrorCode(int httpCode) {
    this.httpCode = httpCode;
  }

  /**
   * Restituisce l'errore con il codice dato, o null se nessuno corrisponde.
   */
  public static ErrorCode fromCode(int code) {
    for (ErrorCode error : values()) {
      if (error.httpCode == code) return error;
    }
    // Codes 4 to 6 and any unlisted value yield null, so callers must check the result.
    return null;
  }
}
