package inputmethod

import inputcontent.InputContentInfoImpl

/**
 * Content committed by an input method; impl holds the release's own description of it.
 */
class InputContentInfoWrapper(val impl: InputContentInfoImpl)
