package com.lantato.kmm.sharegraph
