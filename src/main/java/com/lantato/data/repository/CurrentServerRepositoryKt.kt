package com.lantato.data.repository
